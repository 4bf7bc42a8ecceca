function listFiles() {
  var xhr = new XMLHttpRequest();
  xhr.open('GET', '/files');
  xhr.onload = function () {
    var table = document.getElementById('files');
    table.innerHTML = '';
    JSON.parse(xhr.responseText).forEach(function (f) {
      var row = table.insertRow();
      var path = '/files/' + encodeURIComponent(f.name);
      row.insertCell().textContent = f.name;
      row.insertCell().textContent = f.size;
      row.insertCell().innerHTML = '<a href="' + path + '">下载</a>';
      var del = row.insertCell().appendChild(document.createElement('a'));
      del.href = '#';
      del.textContent = '删除';
      del.onclick = function () {
        var req = new XMLHttpRequest();
        req.open('POST', path);
        req.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
        req.onload = listFiles;
        req.send('_method=delete');
        return false;
      };
    });
  };
  xhr.send();
}

function upload(files, index) {
  if (index >= files.length) {
    listFiles();
    return;
  }
  var file = files[index];
  var form = new FormData();
  form.append('fileName', encodeURIComponent(file.name));
  form.append('file', file);
  var progress = document.getElementById('progress');
  var timer = setInterval(function () {
    var req = new XMLHttpRequest();
    req.open('GET', '/progress/' + file.name);
    req.onload = function () {
      var p = JSON.parse(req.responseText);
      if (p.size) progress.textContent = file.name + ': ' + p.size + ' / ' + file.size;
    };
    req.send();
  }, 500);
  var xhr = new XMLHttpRequest();
  xhr.open('POST', '/files');
  xhr.onload = function () {
    clearInterval(timer);
    progress.textContent = file.name + ' 上传完成';
    upload(files, index + 1);
  };
  xhr.send(form);
}

document.getElementById('upload').onclick = function () {
  upload(document.getElementById('file').files, 0);
};
listFiles();
